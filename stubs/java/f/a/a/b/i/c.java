package f.a.a.b.i;

/**
 * Part of the stand-in for the city picker library, which no reachable registry serves: a
 * district entry, c() is its name.
 */
public final class c {
    private final String name;

    public c(String name) {
        this.name = name;
    }

    public String c() {
        return name;
    }
}
