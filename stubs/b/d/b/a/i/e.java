package b.d.b.a.i;

/**
 * Stand-in for Google Play games' player.
 */
public final class e {
    private final String displayName;

    public e(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
