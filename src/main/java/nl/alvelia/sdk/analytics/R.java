package nl.alvelia.sdk.analytics;

public final class R {
    private R() {

    }
}
