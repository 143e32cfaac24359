/*
 * Row contract for a constraint LinearSystem: clear, emptiness check, copy from another row, error
 * terms, key and pivot lookup.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;

public interface LinearRow {
    void addError(SolverVariable variable);

    void clear();

    SolverVariable getKey();

    SolverVariable getPivotCandidate(LinearSystem system, boolean[] flags);

    void initFromRow(LinearRow row);

    boolean isEmpty();
}
