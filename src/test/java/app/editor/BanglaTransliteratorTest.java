/*
 * Unit tests of BanglaTransliterator on plain Latin input; each expected string shows one rule of
 * the phonetic tables. The helper builds a new transliterator and a new PhoneticRules for every
 * call, so no state carries from one case to the next, and it sets rules before calling
 * transliterate.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import text.watch.PhoneticRules;

public class BanglaTransliteratorTest {
    private static String bangla(String latin) {
        BanglaTransliterator transliterator = new BanglaTransliterator();
        transliterator.rules = new PhoneticRules();
        return transliterator.transliterate(latin);
    }

    @Test
    public void writesWords() {
        assertEquals("আমি", bangla("ami"));
        assertEquals("বাংলা", bangla("bangla"));
        assertEquals("কথা", bangla("kotha"));
        assertEquals("কি", bangla("ki"));
    }

    @Test
    public void vowelIsFullLetterAtWordStartAndSignAfterConsonant() {
        assertEquals("ই", bangla("i"));
        assertEquals("কু", bangla("ku"));
        // vowelSigns has no "o", so "o" after a consonant adds nothing.
        assertEquals("ক", bangla("ko"));
        assertEquals("আও", bangla("ao"));
        // A vowel after a vowel comes out as the letters table's "y" entry carrying the sign.
        assertEquals("ই\u09dfা", bangla("ia"));
    }

    @Test
    public void twoLetterVowelReplacesSign() {
        assertEquals("কী", bangla("kee"));
        assertEquals("কৈ", bangla("koi"));
        assertEquals("ঈ", bangla("ee"));
        assertEquals("ঐ", bangla("oi"));
    }

    @Test
    public void twoLetterConsonantReplacesFirstLetter() {
        assertEquals("খা", bangla("kha"));
    }

    @Test
    public void conjunctTakesHasantaOnlyForListedFollowers() {
        assertEquals("ন্ত", bangla("nt"));
        assertEquals("নল", bangla("nl"));
        assertEquals("বন্ধু", bangla("bondhu"));
        assertEquals("ষ্ঠ", bangla("ShTh"));
        assertEquals("ক্ষ", bangla("kkh"));
        assertEquals("ক্ষ", bangla("kSh"));
    }

    @Test
    public void rrGivesRephAndRriVocalicR() {
        assertEquals("কর্ম", bangla("korrm"));
        assertEquals("ঋ", bangla("rri"));
        assertEquals("কৃ", bangla("krri"));
    }

    @Test
    public void yAfterConsonantIsYaPhala() {
        assertEquals("ব্য", bangla("by"));
        assertEquals("র\u200d্য", bangla("ry"));
    }

    @Test
    public void digitsAreBangla() {
        assertEquals("১২৩", bangla("123"));
    }

    @Test
    public void otherCharactersPassThroughAndStartAWord() {
        // The space, comma and "!" come through unchanged between the words.
        assertEquals("আমি, তুমি!", bangla("ami, tumi!"));
    }
}
