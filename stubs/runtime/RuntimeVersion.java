// Stand-in for the runtime-version class that com.google.firebase.q.e_2 reads (not served): the runtime's version.
package runtime;

public final class RuntimeVersion {
    public static final RuntimeVersion CURRENT = new RuntimeVersion(1, 0, 0);

    private final int major;
    private final int minor;
    private final int patch;

    public RuntimeVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Gives "major.minor.patch", for example "1.0.0".
     */
    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
