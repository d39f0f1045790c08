package app.graph;

import java.util.HashMap;
import java.util.Map;

final class ServiceBundle {
    final Lt ltService;

    final String label;

    final Hr hrService;

    final LabelLayoutService layoutService;

    final Jo joService;

    final Ox oxService;

    public ServiceBundle(Map localServices, Map globalServices, String label) {
        // local entries take precedence over global ones
        Map mergedServices = new HashMap();
        // Global entries go in first so that putAll of the local map overwrites any key present in
        // both.
        mergedServices.putAll(globalServices);
        mergedServices.putAll(localServices);

        ltService = (Lt)mergedServices.get(Lt.class);
        hrService = (Hr)mergedServices.get(Hr.class);
        // The layout service, Jo and Ox are read from the local map only; a global entry for these
        // keys is ignored.
        layoutService = (LabelLayoutService)localServices.get(LabelLayoutService.class);
        joService = (Jo)localServices.get(Jo.class);
        oxService = (Ox)localServices.get(Ox.class);
        this.label = label;
    }
}
