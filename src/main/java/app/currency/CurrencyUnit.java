/*
 * Holds one currency's code and rate as strings, plus optional metadata. The rate stays text until
 * convert checks and parses it.
 */
package app.currency;

public class CurrencyUnit {
    private String code;
    private String rate;
    private String alphaCode;
    private String numericCode;
    private String name;
    private String date;

    /**
     * Code and rate are fixed here. The other fields get values only through setters and stay null
     * until then.
     */
    CurrencyUnit(String code, String rate) {
        this.code = code;
        this.rate = rate;
    }

    public String getCode() {
        return code;
    }


    public String getRate() {
        return rate;
    }

    public void setAlphaCode(String alphaCode) {
        this.alphaCode = alphaCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    /**
     * Prints every field for logging; unset fields show as the text null.
     */
    @Override
    public String toString() {
        return "CurrencyUnit{" +
                "code='" + code + '\'' +
                ", rate='" + rate + '\'' +
                ", alphaCode='" + alphaCode + '\'' +
                ", numericCode='" + numericCode + '\'' +
                ", name='" + name + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
