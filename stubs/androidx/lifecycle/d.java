package androidx.lifecycle;

/**
 * Stand-in for AndroidX lifecycle's DefaultLifecycleObserver. a: ON_CREATE, f: ON_START,
 * b: ON_RESUME, c: ON_PAUSE, e: ON_STOP, g: ON_DESTROY.
 */
public interface d {
    void a(r_2 owner);

    void b(r_2 owner);

    void c(r_2 owner);

    void e(r_2 owner);

    void f(r_2 owner);

    void g(r_2 owner);
}
