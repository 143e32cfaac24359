/*
 * Implemented by locks that report their node in a lock graph and whether the calling thread holds
 * them.
 */
package unnamed;

public interface LockGraphHolder {
    com.google.common.util.concurrent.o0 getLockGraphNode();

    boolean isAcquiredByCurrentThread();
}
