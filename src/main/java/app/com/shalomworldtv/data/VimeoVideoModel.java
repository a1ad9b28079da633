package app.com.shalomworldtv.data;

/**
 * Holds one path string per vertical resolution plus a default; nothing here picks between them or
 * checks them.
 */
public class VimeoVideoModel {

    private String thousandEightyP;
    private String seventwentyP;
    private String fiveFourtyP;
    private String threeSixtyP;
    private String twoFourtyP;
    /**
     * The default path is separate from the sized ones and is not derived from them, so it may be
     * null while others are set.
     */
    private String defaultP;

    /**
     * Gets One Thousand And Eighty PPath
     * @return One Thousand And Eighty PPath
     */
    public String getThousandEightyP() {
        return thousandEightyP;
    }

    /**
     * Sets One Thousand And Eighty PPath
     * @param thousandEightyP One Thousand And Eighty PPath
     */
    public void setThousandEightyP(String thousandEightyP) {
        this.thousandEightyP = thousandEightyP;
    }

    /**
     * Gets Seven Hundred And Twenty PPath
     * @return Seven Hundred And Twenty PPath
     */
    public String getSeventwentyP() {
        return seventwentyP;
    }

    /**
     * Sets Seven Hundred And Twenty PPath
     * @param seventwentyP Seven Hundred And Twenty PPath
     */
    public void setSeventwentyP(String seventwentyP) {
        this.seventwentyP = seventwentyP;
    }

    /**
     * Get Five Hundred And Forty PPath
     * @return Five Hundred And Forty PPath
     */
    public String getFiveFourtyP() {
        return fiveFourtyP;
    }

    /**
     * Sets Five Hundred And Forty PPath
     * @param fiveFourtyP Five Hundred And Forty PPath
     */
    public void setFiveFourtyP(String fiveFourtyP) {
        this.fiveFourtyP = fiveFourtyP;
    }

    /**
     * Get Three Hundred And Sixty PPath
     * @return Three Hundred And Sixty PPath
     */
    public String getThreeSixtyP() {
        return threeSixtyP;
    }

    /**
     * Sets Three Hundred And Sixty PPath
     * @param threeSixtyP Three Hundred And Sixty PPath
     */
    public void setThreeSixtyP(String threeSixtyP) {
        this.threeSixtyP = threeSixtyP;
    }

    /**
     * Gets Two Hundred And Forty PPath
     * @return Two Hundred And Forty PPath
     */
    public String getTwoFourtyP() {
        return twoFourtyP;
    }

    /**
     * Sets Two Hundred And Forty PPath
     * @param twoFourtyP Two Hundred And Forty PPath
     */
    public void setTwoFourtyP(String twoFourtyP) {
        this.twoFourtyP = twoFourtyP;
    }

    /**
     * Gets Default PPath
     * @return Default PPath
     */
    public String getDefaultP() {
        return defaultP;
    }

    /**
     * Set Default PPath
     * @param defaultP Default PPath
     */
    public void setDefaultP(String defaultP) {
        this.defaultP = defaultP;
    }
}
