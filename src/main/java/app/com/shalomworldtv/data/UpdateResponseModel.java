/*
 * Gson model for app version details per platform. It holds the Android version number and name
 * and the iOS build number and version. Only the Android version number is numeric. The other
 * three fields are strings.
 */
package app.com.shalomworldtv.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateResponseModel {
    /**
     * A primitive int, so a missing or null "android_version_no" leaves it at 0 rather than null.
     * Any comparison against the installed version code then treats the value as 0.
     */
    @SerializedName("android_version_no")
    @Expose
    private int androidVersionNo;
    @SerializedName("android_version_name")
    @Expose
    private String androidVersionName;
    /**
     * The key names use mixed case ("iOS_build_no", "iOS_version") and must match the JSON
     * exactly.
     */
    @SerializedName("iOS_build_no")
    @Expose
    private String iOSBuildNo;
    @SerializedName("iOS_version")
    @Expose
    private String iOSVersion;


    public int getAndroidVersionNo() {
        return androidVersionNo;
    }

    public void setAndroidVersionNo(int androidVersionNo) {
        this.androidVersionNo = androidVersionNo;
    }

    public String getAndroidVersionName() {
        return androidVersionName;
    }

    public void setAndroidVersionName(String androidVersionName) {
        this.androidVersionName = androidVersionName;
    }

    public String getIOSBuildNo() {
        return iOSBuildNo;
    }

    public void setIOSBuildNo(String iOSBuildNo) {
        this.iOSBuildNo = iOSBuildNo;
    }

    public String getIOSVersion() {
        return iOSVersion;
    }

    public void setIOSVersion(String iOSVersion) {
        this.iOSVersion = iOSVersion;
    }


}
