/*
 * Unchecked exception that stores an integer error code passed to its constructor.
 */
package app.error;

public class ErrorCodeException extends RuntimeException {
  private int errorCode;

  public ErrorCodeException(int errorCode) {
    this.errorCode = errorCode;
  }
}
