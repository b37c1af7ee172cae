package f.a.a.b.i;

/**
 * Part of the stand-in for the city picker library, which no reachable registry serves: a
 * province entry, c() is its name.
 */
public final class f_2 {
    private final String name;

    public f_2(String name) {
        this.name = name;
    }

    public String c() {
        return name;
    }
}
