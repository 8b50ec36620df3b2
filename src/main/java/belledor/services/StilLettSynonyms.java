/*
 * Inherits StilLettFeedback's whole computation unchanged, under its own service name.
 */
package belledor.services;

public class StilLettSynonyms extends StilLettFeedback {

    public StilLettSynonyms(String options) {
        super(options);
    }

    public String getName() {
        return "StilLett-synonyms-service";
    }
}
