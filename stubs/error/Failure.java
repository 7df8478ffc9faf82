// Stand-in for the graph library's failure when a signal cannot be delivered (the library is not available here).
package error;

public class Failure extends Exception {
}
