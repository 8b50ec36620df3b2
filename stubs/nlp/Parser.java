// Stand-in for a Swedish tagger and dependency parser, which no registry serves: a small lexicon, plain head rules.
package nlp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Parser {

    // "TAG word ...": the words take the tag; "TAG: lemma form ...": the forms take the tag and the lemma.
    private static final String[] LEXICON = {
        "PN jag du han hon den det vi ni de man", "DT en ett", "PS min din hans hennes vår deras",
        "PP i på av till med för från om", "KN och men eller", "SN att eftersom när", "HP som vad vem",
        "AB inte också mycket bara nu här där så", "JJ: ny nytt nya", "JJ: gammal gammalt gamla",
        "JJ: lång långt långa", "VB: vara är var", "VB: ha har hade", "VB: kunna kan kunde", "VB: skola ska skulle",
        "VB: bli blir blev", "VB: få får fick", "VB: komma kommer kom", "VB: se ser såg", "VB: veta vet visste",
        "VB: läsa läser läste", "VB: skriva skriver skrev", "VB: köpa köper köpte", "VB: påbörja påbörjar",
        "VB: erhålla erhåller"};

    private static final Map<String, String> tags = new HashMap<>(), lemmas = new HashMap<>();

    static {
        for (String line : LEXICON) {
            String[] w = line.split(" ");
            for (int i = 1; i < w.length; i++) {
                tags.put(w[i], w[0].replace(":", ""));
                if (w[0].endsWith(":")) {
                    lemmas.put(w[i], w[1]);
                }
            }
        }
    }

    private static final Pattern TOKEN = Pattern.compile("[\\p{L}\\d]+|\\S");

    /** Splits after '.', '!' or '?'. */
    public static List<String> sentences(String text) {
        return Arrays.stream(text.trim().split("(?<=[.!?])\\s+")).filter(s -> !s.isEmpty())
                .collect(Collectors.toList());
    }

    public static List<Token> tag(String sentence) {
        List<Token> tokens = new ArrayList<>();
        Matcher m = TOKEN.matcher(sentence);
        while (m.find()) {
            Token t = new Token();
            t.index = tokens.size() + 1;
            t.form = m.group();
            String lower = t.form.toLowerCase();
            t.lemma = lemmas.getOrDefault(lower, lower);
            t.pos = tags.getOrDefault(lower, lower.matches("\\d+") ? "RG" : lower.matches("[.!?]") ? "MAD"
                    : lower.matches("[,;:]") ? "MID" : !Character.isLetter(lower.charAt(0)) ? "PAD"
                    : t.index > 1 && Character.isUpperCase(t.form.charAt(0)) ? "PM" : "NN");
            tokens.add(t);
        }
        return tokens;
    }

    /** tag, then plain head rules; the first verb (else the first word) is the root. */
    public static List<Token> parse(String sentence) {
        List<Token> t = tag(sentence);
        Token root = t.stream().filter(x -> is(x, "VB")).findFirst().orElse(t.get(0));
        root.deprel = "ROOT";
        for (int i = 0; i < t.size(); i++) {
            Token x = t.get(i);
            if (x == root) {
                continue;
            }
            Token head = root;
            String rel = "AA";
            int j = i - 1;
            while (j >= 0 && is(t.get(j), "DT JJ PS RG PC")) {
                j--;
            }
            if (is(x, "DT JJ PS RG PC") && next(t, i, "NN PM") != null) {
                head = next(t, i, "NN PM");
                rel = is(x, "DT") ? "DT" : "AT";
            } else if (is(x, "PP")) {
                boolean afterNoun = i > 0 && is(t.get(i - 1), "NN PM");
                head = afterNoun ? t.get(i - 1) : root;
                rel = afterNoun ? "ET" : "RA";
            } else if (is(x, "NN PM PN") && j >= 0 && is(t.get(j), "PP")) {
                head = t.get(j);
                rel = "PA";
            } else if (is(x, "NN PM PN")) {
                rel = x.index < root.index ? "SS" : "OO";
            } else if (is(x, "SN HP") && next(t, i, "VB") != null) {
                head = next(t, i, "VB");
                rel = "UK";
            } else if (is(x, "VB")) {
                rel = "VG";
                for (int k = i - 1; k >= 0 && !is(t.get(k), "VB"); k--) {
                    rel = is(t.get(k), "SN HP") ? "UA" : rel;
                }
            } else if (is(x, "MAD MID PAD")) {
                rel = is(x, "MAD") ? "IP" : "IK";
            }
            x.head = head.index;
            x.deprel = rel;
        }
        return t;
    }

    private static boolean is(Token t, String tags) {
        return Arrays.asList(tags.split(" ")).contains(t.pos);
    }

    private static Token next(List<Token> t, int i, String tags) {
        return t.subList(i + 1, t.size()).stream().filter(x -> is(x, tags)).findFirst().orElse(null);
    }
}
