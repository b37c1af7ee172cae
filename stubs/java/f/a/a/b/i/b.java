package f.a.a.b.i;

/**
 * Part of the stand-in for the city picker library, which no reachable registry serves: a
 * city entry, c() is its name.
 */
public final class b {
    private final String name;

    public b(String name) {
        this.name = name;
    }

    public String c() {
        return name;
    }
}
