package callback;

/**
 * Stand-in for the ad SDK's callback interface.
 */
public interface Callback {
    void h();
}
