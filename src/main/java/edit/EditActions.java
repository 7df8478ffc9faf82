package edit;

/**
 * Edit actions an editor view offers.
 */
public interface EditActions {
}
