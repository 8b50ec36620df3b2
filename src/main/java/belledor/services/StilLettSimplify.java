/*
 * Same feedback as StilLettFeedback under another service name; only getName differs.
 */
package belledor.services;

public class StilLettSimplify extends StilLettFeedback {

    public StilLettSimplify(String options) {
        super(options);
    }

    public String getName() {
        return "StilLett-simplify-service";
    }
}
