// Stand-in for the AT Internet tracker SDK: one custom variable of a screen hit.
package com.atinternet.tracker;

public class CustomVar {
    public enum CustomVarType { App }

    private final int varId;
    private final String value;
    private final CustomVarType type;

    CustomVar(int varId, String value, CustomVarType type) {
        this.varId = varId;
        this.value = value;
        this.type = type;
    }

    @Override
    public String toString() {
        return type.name() + varId + "=" + value;
    }
}
