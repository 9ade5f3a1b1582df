package threads;

/**
 * Glide's thread factory for its executors: whether its threads may use the network, and what to
 * do with a throwable a request leaves uncaught.
 */
public final class ExecutorThreadFactory {
    public final boolean preventNetworkOperations;
    public final Object uncaughtStrategy;

    /**
     * Both values are fixed at construction; the class only carries them.
     */
    public ExecutorThreadFactory(boolean preventNetworkOperations, Object uncaughtStrategy) {
        this.preventNetworkOperations = preventNetworkOperations;
        this.uncaughtStrategy = uncaughtStrategy;
    }
}
