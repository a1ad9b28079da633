/*
 * Plain holder of five strings, one for each quality label: FHD, HD, sevenTwentyP, fourTwentyP and
 * AUTO, each with a getter and a setter.
 */
package app.com.shalomworldtv.data;

public class VideoResolution {
    /**
     * Every field starts null, and no getter substitutes a fallback, so callers must handle a
     * quality that was never set.
     */
    private String FHD;
    private String HD;
    private String sevenTwentyP;
    private String fourTwentyP;
    private String AUTO;

    public String getFHD() {
        return FHD;
    }

    public void setFHD(String FHD) {
        this.FHD = FHD;
    }

    public String getHD() {
        return HD;
    }

    public void setHD(String HD) {
        this.HD = HD;
    }

    public String getSevenTwentyP() {
        return sevenTwentyP;
    }

    public void setSevenTwentyP(String sevenTwentyP) {
        this.sevenTwentyP = sevenTwentyP;
    }

    public String getFourTwentyP() {
        return fourTwentyP;
    }

    public void setFourTwentyP(String fourTwentyP) {
        this.fourTwentyP = fourTwentyP;
    }

    public String getAUTO() {
        return AUTO;
    }

    public void setAUTO(String AUTO) {
        this.AUTO = AUTO;
    }
}
