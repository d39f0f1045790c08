package app.graph;

import java.util.HashMap;
import java.util.Map;

import L.graph.Entry;

/**
 * Parent of forwarding entry listeners: after each entry is processed it takes over the
 * variables that stayed absent and the ports that stayed incomplete.
 */
class Analyzer {
    final Map absentVars = new HashMap();
    final Map incompletePorts = new HashMap();

    static void afterProcess(Analyzer analyzer, Entry entry, Map absentVars, Map incompletePorts) {
        // putAll overwrites keys already present, so for a key seen in several entries the value
        // from the last processed entry wins.
        analyzer.absentVars.putAll(absentVars);
        analyzer.incompletePorts.putAll(incompletePorts);
    }
}
