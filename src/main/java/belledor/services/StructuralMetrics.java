/*
 * Parses each sentence and folds every token into the DataModel's counters: token and lemma lists,
 * tag and relation counts, word lengths, syllables, verb arities, tree depths and dependency
 * distances. After the loop the totals become averages, ratios and a LIX class. Heads are 1-based
 * positions within the sentence, with 0 marking the root, and the depth walk and head lookups
 * index the token list with them.
 */
package belledor.services;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import nlp.Parser;
import nlp.Token;
import service.DataModel;

public class StructuralMetrics extends Service {

    public StructuralMetrics(String options) {
        super(options);
    }

    public String getName() {
        return "Structural-metrics-service";
    }

    protected DataModel process(String document) {
        DataModel d = new DataModel();
        d._tokenList = new ArrayList<>();
        d._lemmaList = new ArrayList<>();
        d._sentenceLengths = new ArrayList<>();
        d._posOccurrences = new TreeMap<>();
        d._depTypeOccurrences = new TreeMap<>();
        // Bucket i counts verbs with i dependents; bucket 7 also takes every arity above 7.
        d._verbArities = new int[8];
        double nominals = 0, prepositions = 0;
        for (String sentence : Parser.sentences(document)) {
            List<Token> tokens = Parser.parse(sentence);
            int words = 0, deepest = 0;
            for (Token t : tokens) {
                d._tokenList.add(t.form);
                d._lemmaList.add(t.lemma);
                d._posOccurrences.merge(t.pos, 1, Integer::sum);
                d._depTypeOccurrences.merge(t.deprel, 1, Integer::sum);
                if (isWord(t)) {
                    words++;
                    int letters = letters(t.form);
                    d._totalTokenLength += letters;
                    d._numberOfLixLongWords += letters > 6 ? 1 : 0;
                    // Counts vowel runs as pieces minus one. The -1 limit keeps the trailing empty
                    // piece, so "vi" splits into "v" and "" and counts 1, not 0.
                    d._numberOfSyllables += t.form.toLowerCase().split("[aeiouyåäö]+", -1).length - 1;
                    d._numberOfContentWords += is(t, "NN PM VB JJ AB PC") ? 1 : 0;
                }
                nominals += is(t, "NN PM") ? 1 : 0;
                prepositions += is(t, "PP") ? 1 : 0;
                if (is(t, "VB")) {
                    // Arity counts every token headed by this verb, punctuation included: in "Jag
                    // vet att studenten läser en tidskrift." the verb vet gets 5.
                    int arity = (int) tokens.stream().filter(x -> x.head == t.index).count();
                    d._numberOfVerbs++;
                    d._verbArities[Math.min(arity, 7)]++;
                    d._totalVerbArity += arity;
                    d._numberOfVerbalRoots += t.head == 0 ? 1 : 0;
                }
                int depth = 0;
                // Climbs the head chain to the root. The chain must end at head 0, and head - 1
                // works as a list position only because indexes run 1, 2, 3 in order.
                for (Token x = t; x.head > 0; x = tokens.get(x.head - 1)) {
                    depth++;
                }
                deepest = Math.max(deepest, depth);
                // The root has no head, so it adds no dependency, distance or modifier count.
                if (t.head == 0) {
                    continue;
                }
                d._numberOfDependencies++;
                d._totalDepDistance += Math.abs(t.index - t.head);
                d._numberOfRightDependencies += t.index > t.head ? 1 : 0;
                if (t.deprel.equals("UA")) {
                    d._numberOfSubClauses++;
                    d._numberOfRightSubClauses += t.index > t.head ? 1 : 0;
                }
                d._numberOfNominalPremodifiers +=
                        t.deprel.matches("AT|DT") && is(tokens.get(t.head - 1), "NN PM") ? 1 : 0;
                d._numberOfNominalPostmodifiers += t.deprel.equals("ET") ? 1 : 0;
                d._numberOfPrepComp += t.deprel.equals("PA") ? 1 : 0;
            }
            d._numberOfSentences++;
            d._numberOfWords += words;
            d._sentenceLengths.add(words);
            d._totalSentenceDepth += deepest;
        }
        d._numberOfTokens = d._tokenList.size();
        // As doubles, every division below is floating-point, so a zero denominator gives NaN or
        // Infinity instead of an exception; with no verbs, for example, _avgVerbalArity is NaN.
        double sentences = d._numberOfSentences, words = d._numberOfWords, tokens = d._numberOfTokens,
                verbs = d._numberOfVerbs, dependencies = d._numberOfDependencies, subClauses = d._numberOfSubClauses;
        d._numberOfUniqueTokens = (int) d._tokenList.stream().map(String::toLowerCase).distinct().count();
        d._numberOfLemmas = (int) d._lemmaList.stream().distinct().count();
        d._posUnigramProbs = probabilities(d._posOccurrences, tokens);
        d._depTypeUnigramProbs = probabilities(d._depTypeOccurrences, tokens);
        d._avgSentenceLength2 = words / sentences;
        // Population standard deviation: it divides by the number of sentences, not one less, so
        // lengths 7 and 7 give 0.
        d._sentenceLengthSD = Math.sqrt(d._sentenceLengths.stream()
                .mapToDouble(length -> Math.pow(length - d._avgSentenceLength2, 2)).sum() / sentences);
        d._avgNoSyllables = d._numberOfSyllables / words;
        d._lexicalDensity = d._numberOfContentWords / words;
        d._avgVerbalArity = d._totalVerbArity / verbs;
        d._probDistVerbalArity = Arrays.stream(d._verbArities).mapToDouble(n -> n / verbs).toArray();
        d._ratioVerbalRoots = d._numberOfVerbalRoots / sentences;
        d._avgSentenceDepth = d._totalSentenceDepth / sentences;
        d._meanDepDistanceDependent = d._totalDepDistance / dependencies;
        d._meanDepDistanceSentence = d._totalDepDistance / sentences;
        d._ratioRightDeps = d._numberOfRightDependencies / dependencies;
        d._ratioSubClauses = subClauses / sentences;
        d._ratioRightSubClauses = d._numberOfRightSubClauses / subClauses;
        // Clauses are sentences plus UA clauses: 14 words in 2 sentences with 1 UA clause give
        // 14/3.
        d._avgWordsPerClause = words / (sentences + subClauses);
        d._avgNominalPremodifiers = d._numberOfNominalPremodifiers / nominals;
        d._avgNominalPostmodifiers = d._numberOfNominalPostmodifiers / nominals;
        d._avgPrepComp = d._numberOfPrepComp / prepositions;
        // LIX is words per sentence plus the percentage of words longer than 6 letters: 14 words,
        // 2 sentences and 5 long words give 7 + 35.7 = 42.7, class 3.
        double lix = words / sentences + 100 * d._numberOfLixLongWords / words;
        // NaN fails every comparison, so an empty document lands in class 5.
        d._classValue = lix < 30 ? 1 : lix < 40 ? 2 : lix < 50 ? 3 : lix < 60 ? 4 : 5;
        return d;
    }

    private static Map<String, Double> probabilities(Map<String, Integer> occurrences, double tokens) {
        Map<String, Double> probabilities = new TreeMap<>();
        occurrences.forEach((key, count) -> probabilities.put(key, count / tokens));
        return probabilities;
    }
}
