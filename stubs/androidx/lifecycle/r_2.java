package androidx.lifecycle;

/**
 * Stand-in for AndroidX lifecycle's LifecycleOwner: what owns a LifecycleRegistry.
 */
public interface r_2 {
}
