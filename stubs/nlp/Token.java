// Stand-in: a token as a Swedish tagger and dependency parser give it (SUC tags); no registry serves one.
package nlp;

public class Token {

    public int index;
    public String form, lemma, pos;
    public int head;
    public String deprel;
}
