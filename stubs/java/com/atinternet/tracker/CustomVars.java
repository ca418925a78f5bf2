// Stand-in for the AT Internet tracker SDK: the custom variables of a screen, by id.
package com.atinternet.tracker;

import java.util.Map;
import java.util.TreeMap;

public class CustomVars {
    private final Map<Integer, CustomVar> vars = new TreeMap<>();

    public CustomVar add(int varId, String value, CustomVar.CustomVarType type) {
        CustomVar customVar = new CustomVar(varId, value, type);
        vars.put(varId, customVar);
        return customVar;
    }

    @Override
    public String toString() {
        return vars.values().toString();
    }
}
