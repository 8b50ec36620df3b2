/*
 * One answer type for all services: each service fills only its own fields, so the rest stay null
 * or 0.
 */
package service;

import java.util.List;
import java.util.Map;

/** What a service answers; ServiceHandler reads each field. */
public class DataModel {

    public String _answer;
    /**
     * TaggingService: one "form/tag ..." string per sentence, in sentence order.
     */
    public List<String> _tags;
    public List<String> suggestions;
    public String simplifiedText;
    /**
     * StilLettFeedback and its subclasses put the "_simplification" and "synonym_suggestions" maps
     * here.
     */
    public Map<String, Object> _feedback;

    public double _avgSentenceLength, _avgWordLength, _lixValue, _ovixValue, _kixValue;
    /**
     * LexicalMetrics: shares of words per vocabulary category, each between 0 and 1, or NaN when
     * there are no words.
     */
    public double _SweVocTotal, _SweVocC, _SweVocD, _SweVocH, _SweVocS, _SweVocK;

    public List<String> _tokenList, _lemmaList;
    public List<Integer> _sentenceLengths;
    public Map<String, Integer> _posOccurrences, _depTypeOccurrences;
    public Map<String, Double> _posUnigramProbs, _depTypeUnigramProbs;
    /**
     * The index is the verb arity, with the last slot holding arity 7 and above;
     * _probDistVerbalArity divides each slot by the verb count.
     */
    public int[] _verbArities;
    public double[] _probDistVerbalArity;

    public int _classValue, _numberOfSubClauses, _numberOfSentences, _numberOfSyllables, _numberOfTokens,
            _numberOfUniqueTokens, _numberOfLemmas, _numberOfWords, _numberOfContentWords, _numberOfVerbs,
            _totalSentenceDepth, _totalVerbArity, _totalTokenLength, _totalDepDistance, _numberOfDependencies,
            _numberOfRightDependencies, _numberOfVerbalRoots, _numberOfNominalPostmodifiers,
            _numberOfNominalPremodifiers, _numberOfLixLongWords, _numberOfRightSubClauses, _numberOfPrepComp;

    public double _avgNoSyllables, _sentenceLengthSD, _avgSentenceLength2, _lexicalDensity,
            _meanDepDistanceDependent, _meanDepDistanceSentence, _ratioRightDeps, _avgSentenceDepth,
            _ratioVerbalRoots, _avgVerbalArity, _ratioSubClauses, _ratioRightSubClauses,
            _avgNominalPremodifiers, _avgNominalPostmodifiers, _avgWordsPerClause, _avgPrepComp;
}
