package app.docs;

import java.io.Serializable;

/**
 * Extends Serializable so the argument list held by a Serializable FunctionSpec can be serialized.
 */
public interface ArgumentSpec extends Serializable {
    // Marker interface only

}
