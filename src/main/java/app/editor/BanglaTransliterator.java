/*
 * Converts romanised ASCII input to Bengali script one character at a time, using the
 * PhoneticRules tables for letters, vowel signs, consonant pairs, prefixes and digits. Each
 * decision depends on the last three accepted letters (prev, prev2, prev3) and on two join flags.
 * Many rules delete one to three trailing chars of the output before appending, so the builder and
 * this history must stay in step. Any char that is not an ASCII letter or digit is copied
 * unchanged and clears only prev, while prev2 and prev3 keep their values.
 */
package app.editor;

import java.util.Map;

import text.watch.PhoneticRules;

public final class BanglaTransliterator {
    /**
     * Must be set before transliterate sees any ASCII letter or digit, because every such char
     * reaches a lookup in it.
     */
    public PhoneticRules rules;

    /**
     * Any Character.isLetter char other than the ten ASCII vowels counts as a consonant, including
     * 'y', 'w' and non-Latin letters. '\0', the "no letter" marker, is not a letter, so it is
     * neither consonant nor vowel.
     */
    public static boolean isConsonant(char c) {
        return !isVowel(c) && Character.isLetter(c);
    }

    /**
     * Both cases are listed, so the 'O' that a word-initial 'w' turns into counts as a vowel.
     */
    public static boolean isVowel(char c) {
        return "AEIOUaeiou".indexOf(c) != -1;
    }

    /**
     * Builds the output left to right. Several steps rewrite its tail on the assumption that the
     * last chars were written by the previous letters of the same word.
     */
    public final String transliterate(String inputText) {
        StringBuilder banglaText = new StringBuilder();
        // previous, second previous and third previous letters
        char prev = '\0';
        // prev2 is '\0' only for the first two letters of a word. A non-letter clears prev, and
        // the next two shifts carry that '\0' into prev2.
        char prev2 = '\0';
        char prev3 = '\0';
        // joined is true when the last consonant was attached to the one before it by a hasanta,
        // so the output then ends in hasanta plus that letter. prevJoined holds the flag from one
        // letter earlier.
        boolean joined = false;
        boolean prevJoined = false;
        for (char current : inputText.toCharArray()) {
            // Only ASCII letters and digits go through the rules; everything else takes the
            // pass-through branch at the end.
            if (current >= 'a' && current <= 'z' || current >= 'A' && current <= 'Z'
                    || current >= '0' && current <= '9') {
                // The capitals A, B, C, E, F, P, X, K, L, M, V, Y, W and Q fold to lowercase and
                // map like lowercase. Other capitals such as N, S, O and Z stay as written and are
                // separate keys. Folding a digit changes nothing.
                if (current == 'A' || current == 'B' || current == 'C' || current == 'E'
                        || current == 'F' || current == 'P' || current == 'X') {
                    current = Character.toLowerCase(current);
                }
                if (current == 'K' || current == 'L' || current == 'M' || current == 'V'
                        || current == 'Y' || current == 'W' || current == 'Q') {
                    current = Character.toLowerCase(current);
                }
                if (current == '0' || current == '1' || current == '2' || current == '3'
                        || current == '4' || current == '5' || current == '6' || current == '7'
                        || current == '8' || current == '9') {
                    current = Character.toLowerCase(current);
                }
                // 'H' keeps its capital form only right after 'T'; anywhere else it is read as
                // 'h'.
                if (current == 'H' && prev != 'T') {
                    current = 'h';
                }
                // a leading "w" or one after a vowel is read as "O"
                if ((prev == '\0' || isVowel(prev)) && current == 'w') {
                    current = 'O';
                }
                boolean vowel = isVowel(current);
                PhoneticRules rules = this.rules;
                // This default becomes joined after a consonant pair; the branches below set it
                // false when the pair did not end up joined by a hasanta.
                boolean nextJoined = true;
                // Breaking out of this block skips all writing but still shifts the history. Only
                // an 'o' after a consonant does this, so that 'o' writes nothing.
                handled: {
                    if (vowel) {
                        // "rri" becomes the vocalic r
                        if (prev == 'r' && prev2 == 'r' && current == 'i') {
                            int length = banglaText.length();
                            String sign;
                            // "rri" at the start of a word drops two trailing chars and writes the
                            // independent vowel. Later in a word it drops three and writes the
                            // dependent sign.
                            if (prev3 == '\0') {
                                length -= 2;
                                banglaText.delete(length, banglaText.length());
                                sign = "\u098b";
                            } else {
                                length -= 3;
                                banglaText.delete(length, banglaText.length());
                                sign = "\u09c3";
                            }
                            banglaText.append(sign);
                            // continue skips the history shift, so prev becomes 'i' while prev2
                            // and prev3 keep their old values.
                            prev = 'i';
                            continue;
                        }
                        String pair;
                        // From the third letter of a word on, the two-letter key prev+current is
                        // looked up directly in vowelSigns. For the first two letters, getPair is
                        // used.
                        if (prev2 != '\0') {
                            pair = (String) ((Map) rules.vowelSigns).get(Character.toString(prev) + Character.toString(current));
                        } else {
                            pair = rules.getPair(current, prev);
                        }
                        if (pair == null) {
                            String text;
                            // With no pair, an 'o' after a vowel writes the full 'O' letter and
                            // any other vowel after a consonant writes its sign. At word start the
                            // full letter is written. An 'a' after a vowel writes the 'y' letter
                            // followed by the 'a' sign.
                            if (current == 'o' && prev != '\0') {
                                if (!isVowel(prev)) {
                                    break handled;
                                }
                                text = rules.getLetter('O');
                            } else if (!isVowel(prev) && prev != '\0') {
                                text = (String) ((Map) rules.vowelSigns).get(Character.toString(current));
                            } else if (current != 'a' || prev == '\0') {
                                text = rules.getLetter(current);
                            } else {
                                banglaText.append(rules.getLetter('y'));
                                text = (String) ((Map) rules.vowelSigns).get(Character.toString('a'));
                            }
                            banglaText.append(text);
                        } else {
                            // The pair replaces the last character written, except after an 'o'
                            // that followed a consonant, which wrote nothing. If prev2 is a vowel,
                            // both letters are written in full instead of the pair.
                            if (prev != 'o' || prev2 == '\0') {
                                banglaText.delete(banglaText.length() - 1, banglaText.length());
                            }
                            if (!isVowel(prev2)) {
                                banglaText.append(pair);
                            } else {
                                banglaText.append(rules.getLetter(prev));
                                banglaText.append(rules.getLetter(current));
                            }
                        }
                    }
                    // 'y', 'Z' and 'r' never continue a join. Clearing joined here makes breakJoin
                    // false for them, and a later pair replacement removes one char instead of
                    // two.
                    if (current == 'y' || current == 'Z' || current == 'r') {
                        joined = false;
                    }
                    // When prev is already joined and current has no pair with it, current skips
                    // the pair logic and is written by the plain-consonant branch.
                    boolean breakJoin = joined && rules.getPair(current, prev) == null;
                    if (isConsonant(current) && isConsonant(prev) && !breakJoin) {
                        // After a consonant, 'Z' always becomes 'z', and 'y' does too unless prev
                        // and prev2 are both 'q'. The history then records 'z'.
                        if ((current == 'y' || current == 'Z') && (current != 'y' || prev != 'q' || prev2 != 'q')) {
                            current = 'z';
                        }
                        // "gg" becomes the conjunct jña
                        if (prev == 'g' && current == 'g' && prev2 != 'N' && prev2 != 'n') {
                            banglaText.delete(banglaText.length() - 1, banglaText.length());
                            banglaText.append("\u099c\u09cd\u099e");
                            // continue skips the shift at the loop end, so the history is set here
                            // by hand: prev stays 'g', prev2 becomes 'g', and prev3 is unchanged.
                            // joined becomes true.
                            prevJoined = joined;
                            prev2 = 'g';
                            joined = true;
                            continue;
                        }
                        // After "kk", an 'h' is looked up as following 'S', and the history keeps
                        // 'S' in place of the second 'k'. The "kSh" checks further down depend on
                        // this.
                        if (prev2 == 'k' && prev == 'k' && current == 'h') {
                            prev = 'S';
                        }
                        String pair = rules.getPair(current, prev);
                        conjunct: {
                            if (pair != null) {
                                // For "gkkh" (the second 'k' already read as 'S'), both flags are
                                // cleared. The replacement then removes one char, and prevJoined
                                // no longer blocks afterConsonant.
                                if (prev3 == 'g' && prev2 == 'k' && prev == 'S' && current == 'h') {
                                    joined = false;
                                    prevJoined = false;
                                }
                                // True when prev2 is a consonant that was not itself joined,
                                // meaning the pair follows a standalone consonant.
                                boolean afterConsonant = !isVowel(prev2) && prev2 != '\0' && !prevJoined;
                                replace: {
                                    // The rebuilt form below is used only when prev2 and prev3 are
                                    // both 'r', or when prev2 is not 'r' and is listed in
                                    // singlePrefixes for the key prev+current. It is also used
                                    // when prev3+prev2 is listed in doublePrefixes for that key.
                                    // Every other case breaks out to the ordinary replacement.
                                    if (prev2 != 'r' || prev3 != 'r') {
                                        if (prev2 == 'r') {
                                            break replace;
                                        }
                                        String singles = (String) ((Map) rules.singlePrefixes)
                                                .get(Character.toString(prev) + Character.toString(current));
                                        if (singles == null || singles.indexOf(prev2) == -1) {
                                            String doubles = (String) ((Map) rules.doublePrefixes)
                                                    .get(Character.toString(prev) + Character.toString(current));
                                            if (doubles == null
                                                    || !doubles.contains(Character.toString(prev3) + Character.toString(prev2))) {
                                                break replace;
                                            }
                                        }
                                    }
                                    // Drops prev's char, plus one more after "rr", and then adds a
                                    // hasanta unless prev was joined, before appending the pair.
                                    // Leaving through conjunct keeps nextJoined true, so joined
                                    // becomes true.
                                    if (afterConsonant) {
                                        banglaText.delete(banglaText.length() - 1, banglaText.length());
                                        if (prev2 == 'r' && prev3 == 'r') {
                                            banglaText.delete(banglaText.length() - 1, banglaText.length());
                                        }
                                        if (!joined && prev2 != '\0' && !isVowel(prev2)) {
                                            banglaText.append("\u09cd");
                                        }
                                        banglaText.append(pair);
                                        break conjunct;
                                    }
                                }
                                // Ordinary replacement: the pair overwrites what prev wrote, which
                                // is two chars (hasanta plus letter) when prev was joined and one
                                // otherwise.
                                int length = banglaText.length();
                                if (joined) {
                                    length -= 2;
                                } else {
                                    length--;
                                }
                                banglaText.delete(length, banglaText.length());
                                // For "ggh", one more char is removed and the plain 'g' letter is
                                // written before the pair.
                                if (prev2 == 'g' && prev == 'g' && current == 'h') {
                                    banglaText.delete(banglaText.length() - 1, banglaText.length());
                                    banglaText.append(rules.getLetter('g'));
                                }
                                banglaText.append(pair);
                                // A replacing pair is not a hasanta join, so joined becomes false.
                                nextJoined = false;
                            } else {
                                // decide whether a hasanta joins the two consonants
                                hasanta: {
                                    // 'r' followed by 'z' (from 'y' or 'Z'), when prev2 is not
                                    // 'r', gets a zero-width joiner before the hasanta and is not
                                    // counted as joined.
                                    if (prev2 != 'r' && prev == 'r' && current == 'z') {
                                        banglaText.append("\u200d\u09cd");
                                        nextJoined = false;
                                    } else if ((prev != 'r' || prev2 == 'r') && (prev != 'r' || prev2 != 'r' || !isConsonant(prev3))) {
                                        // When prev and prev2 are both 'r' and prev3 is a vowel or
                                        // '\0', the last char is replaced by a hasanta and no join
                                        // is recorded.
                                        if (prev != 'r' || prev2 != 'r' || !isVowel(prev3) && prev3 != '\0') {
                                            // 'r', 'z' and 'w' always join with a hasanta. Other
                                            // consonants join only if conjunctFollowers lists them
                                            // under the key prev2+prev, or, when that key is
                                            // absent, under prev alone. With neither entry they
                                            // stay separate.
                                            if (current != 'r' && current != 'z' && current != 'w') {
                                                String followers = (String) ((Map) rules.conjunctFollowers)
                                                        .get(Character.toString(prev2) + Character.toString(prev));
                                                boolean allowed;
                                                if (followers != null) {
                                                    allowed = followers.indexOf(current) != -1;
                                                } else {
                                                    String singleFollowers = (String) ((Map) rules.conjunctFollowers).get(Character.toString(prev));
                                                    if (singleFollowers == null) {
                                                        nextJoined = false;
                                                        break hasanta;
                                                    }
                                                    allowed = singleFollowers.indexOf(current) != -1;
                                                }
                                                if (!allowed) {
                                                    nextJoined = false;
                                                } else {
                                                    banglaText.append("\u09cd");
                                                }
                                            } else {
                                                banglaText.append("\u09cd");
                                            }
                                        } else {
                                            banglaText.delete(banglaText.length() - 1, banglaText.length());
                                            banglaText.append("\u09cd");
                                            nextJoined = false;
                                        }
                                    } else {
                                        nextJoined = false;
                                    }
                                }
                                // Every outcome of the hasanta block ends by writing current's own
                                // letter.
                                banglaText.append(rules.getLetter(current));
                            }
                        }
                        // The old joined value moves into prevJoined before joined takes this
                        // pair's result.
                        prevJoined = joined;
                        joined = nextJoined;
                    } else if (!isConsonant(current)) {
                        // Vowels also reach this branch after the vowel block and add nothing
                        // here; only digits are written, through rules.digits.
                        if ("0123456789".indexOf(current) != -1) {
                            banglaText.append((String) ((Map) rules.digits).get(Character.toString(current)));
                        }
                    } else {
                        // A consonant lands here when prev is a vowel, '\0' or a digit, or when it
                        // broke a join. A 'Z' after a vowel gets a hasanta in front of it.
                        if (isVowel(prev) && current == 'Z') {
                            banglaText.append("\u09cd");
                        }
                        // A word-initial 'x' is preceded by the letter for 'e'.
                        if (prev == '\0' && current == 'x') {
                            banglaText.append(rules.getLetter('e'));
                        }
                        boolean wJoined;
                        // A 'w' after two consonants can only get here when prev was joined and
                        // had no pair with 'w'. It gets a hasanta, joined is cleared, and the next
                        // letter sees joined as true.
                        if (current == 'w' && isConsonant(prev) && isConsonant(prev2)) {
                            banglaText.append("\u09cd");
                            wJoined = true;
                            joined = false;
                        } else {
                            wJoined = false;
                        }
                        // After "kSh" (typed "kkh"), an 'N' or 'm' gets a hasanta and prevJoined
                        // is cleared. nextJoined keeps its default true here, so joined becomes
                        // true.
                        if (prev3 == 'k' && prev2 == 'S' && prev == 'h' && (current == 'N' || current == 'm')) {
                            banglaText.append("\u09cd");
                            prevJoined = false;
                        } else {
                            nextJoined = wJoined;
                            prevJoined = joined;
                        }
                        banglaText.append(rules.getLetter(current));
                        joined = nextJoined;
                    }
                }
                // The history shifts only here; the branches that use continue set what they need
                // themselves.
                prev3 = prev2;
                prev2 = prev;
                prev = current;
            } else {
                banglaText.append(current);
                // The next letter is treated as word-initial, but joined and prevJoined keep their
                // values across the copied char.
                prev = '\0';
            }
        }
        return banglaText.toString();
    }
}
