/*
 * Reads a fixed string one character at a time and can jump back to one saved position; the
 * read-ahead limit is only checked for being non-negative.
 */
package app.tex2;

public class MarkableStringReader {
    
    private String text;
    private int position=0;
    private int markPosition=0;
    private int length;

    protected final Object lock;

     /* Constructor */
    public MarkableStringReader(String s) {
        this.text = s;
        this.length = s.length();
        this.lock = this;
    }

    public void mark(int readAheadLimit)  {
        if (readAheadLimit < 0){
            throw new IllegalArgumentException("Read-ahead limit < 0");
        }
        this.markPosition = this.position;
    }
    
    public int read() {
        // Returns -1 once the end is reached, and the position then stays put.
        return this.position >= this.length ? -1 : this.text.charAt(this.position++);
    }
    
    public void reset() {
        this.position = this.markPosition;
    }
    
}
