/*
 * Simplest service: process ignores the options and answers with a fixed greeting followed by the
 * submitted document, unchanged.
 */
package belledor.services;

import service.DataModel;

public class HelloWorld extends Service {

    public HelloWorld(String options) {
        super(options);
    }

    public String getName() {
        return "HelloWorld-service";
    }

    protected DataModel process(String document) {
        DataModel data = new DataModel();
        data._answer = "Hello World! You sent: " + document;
        return data;
    }
}
