/*
 * Callback interface whose one method receives a Result to process.
 */
package visitor;

import evaluation.Result;

public interface Visitor {

    void accept(Result visitee);
}
