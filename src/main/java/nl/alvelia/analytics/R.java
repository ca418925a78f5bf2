package nl.alvelia.analytics;

public final class R {
    private R () {

    }
}
