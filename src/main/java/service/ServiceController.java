/*
 * Single POST endpoint. It builds a ServiceHandler for the document, adds each service that
 * OptionsParser makes from the options, runs them and returns the handler's response map.
 */
package service;

import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import belledor.tools.OptionsParser;
import belledor.tools.ServiceHandler;

@RestController
public class ServiceController {

    /** Body: {"options": tab-separated services, "document": the text}. */
    @PostMapping("/service")
    public Map<?, ?> service(@RequestBody Map<String, String> body) {
        ServiceHandler handler = new ServiceHandler(body.get("document"));
        // Services must be added before runServices; unknown names yield no service.
        new OptionsParser(body.get("options")).getServiceList().forEach(handler::addService);
        handler.runServices();
        return handler.getResponse();
    }
}
