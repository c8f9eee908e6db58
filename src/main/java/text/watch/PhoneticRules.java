/*
 * Builds each lookup table once per instance from a space-separated "key=value" string. getLetter
 * and getPair serve single letters and two-letter combinations, and the other tables are public
 * maps. Keys are case-sensitive, so "sh" and "Sh" are separate entries.
 */
package text.watch;

import java.util.HashMap;
import java.util.Map;

/**
 * The phonetic tables BanglaTransliterator reads. Each table is written as "key=value" entries.
 * Prefix tables list the letters before a pair that join it; followers list the consonants that
 * take a hasanta after a letter or pair.
 */
public final class PhoneticRules {
    private final Map<String, String> letters = map("a=আ i=ই I=ঈ u=উ U=ঊ e=এ o=অ O=ও k=ক q=ক g=গ G=গ"
            + " c=চ j=জ J=জ T=ট D=ড N=ণ t=ত d=দ n=ন p=প f=ফ b=ব v=ভ m=ম z=য Z=য y=\u09df r=র l=ল S=শ s=স"
            + " h=হ H=হ R=\u09dc w=ব x=ক্স");
    private final Map<String, String> pairs = map("kh=খ gh=ঘ Ng=ঙ ch=ছ jh=ঝ NG=ঞ Th=ঠ Dh=ঢ th=থ dh=ধ"
            + " ph=ফ bh=ভ sh=শ Sh=ষ Rh=\u09dd ng=ং ee=ঈ oo=উ oi=ঐ ou=ঔ OI=ঐ OU=ঔ");
    public final Map<String, String> vowelSigns = map("a=া i=ি I=ী u=ু U=ূ e=ে O=ো ee=ী oo=ু oi=ৈ ou=ৌ"
            + " OI=ৈ OU=ৌ");
    public final Map<String, String> singlePrefixes = map("kh=s ch=c jh=j Th=N Dh=N th=tns dh=dngb ph=sm"
            + " bh=dm Sh=k");
    public final Map<String, String> doublePrefixes = map("kh=Ng gh=Ng ch=NG jh=NG Th=Sh ph=Sh");
    /**
     * Each value is the run of letters that take a hasanta after the key. "n" lists "t" but not
     * "l", which matches the tests "nt" → "ন্ত" and "nl" → "নল". "ng=" gives an empty list.
     */
    public final Map<String, String> conjunctFollowers = map("k=kTtmls g=dnmlb gh=n Ng=kgm c=c j=j NG=cj"
            + " T=T D=D N=TDNm t=tnm d=dgm n=tdnmTDs p=pTtnls f=l b=bdjl m=mnpbl l=lkgTDpfbm S=cnml"
            + " sh=cnml Sh=kTNpm s=kTtnpfml h=nNml ng=");
    public final Map<String, String> digits = map("0=০ 1=১ 2=২ 3=৩ 4=৪ 5=৫ 6=৬ 7=৭ 8=৮ 9=৯");

    public String getLetter(char c) {
        return letters.get(Character.toString(c));
    }

    /**
     * The key is the previous character followed by the current one, so getPair('h', 'k') looks up
     * "kh". An unmapped key gives null.
     */
    public String getPair(char current, char prev) {
        return pairs.get(Character.toString(prev) + current);
    }

    private static Map<String, String> map(String entries) {
        Map<String, String> map = new HashMap<>();
        for (String entry : entries.split(" ")) {
            // Splits at the first '=', so a trailing "=" gives an empty value. A later duplicate
            // key replaces the earlier one.
            int i = entry.indexOf('=');
            map.put(entry.substring(0, i), entry.substring(i + 1));
        }
        return map;
    }
}
