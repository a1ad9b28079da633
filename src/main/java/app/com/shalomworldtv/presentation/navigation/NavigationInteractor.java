/*
 * Sends the privacy-policy or terms request through Retrofit and reports the outcome to the
 * listener passed in. The request is enqueued, so the method returns at once. The listener is
 * called later from Retrofit's callback, with either the parsed body or an error message.
 */
package app.com.shalomworldtv.presentation.navigation;

import androidx.annotation.NonNull;

import app.com.shalomworldtv.data.PrivacyPolicyResponseModel;
import app.com.shalomworldtv.webServices.APIClient;
import app.com.shalomworldtv.webServices.APIInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavigationInteractor implements NavigationContract.Interactor {
    private Call<PrivacyPolicyResponseModel> call;

    @Override
    public void callPrivacyAndTermsAPI(String type, String language, PrivacyAndTermsAPICompleteListener privacyAndTermsAPICompleteListener) {
        APIInterface shalomWorldClient = APIClient.shalomWorldClient();

        // The type picks the endpoint by an exact, case-sensitive match against "Privacy" and
        // "Terms".
        if (type.equals("Privacy")) {
            call = shalomWorldClient.getPrivacyPolicy(language);
        } else if (type.equals("Terms")) {
            call = shalomWorldClient.getTermsAndConditions(language);
        }

        if (call != null) {
            call.enqueue(new Callback<PrivacyPolicyResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<PrivacyPolicyResponseModel> call, @NonNull Response<PrivacyPolicyResponseModel> response) {
                    // Success needs both HTTP 200 and a non-null body. Any other code, including
                    // other 2xx codes, takes the error path.
                    if (response.code() == 200 && response.body() != null) {
                        privacyAndTermsAPICompleteListener.onCompleteListener(response.body());
                    } else {
                        try {
                            // The error body is read as JSON shaped like {"result": {"error":
                            // "..."}}. A missing body, malformed JSON or a missing key all land in
                            // the catch and report an empty message.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            JSONObject jObjResult = jObjError.getJSONObject("result");
                            privacyAndTermsAPICompleteListener.onErrorListener(jObjResult.getString("error"));
                        } catch (Exception exe) {
                            privacyAndTermsAPICompleteListener.onErrorListener("");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PrivacyPolicyResponseModel> call, @NonNull Throwable t) {
                    // Network failures get a fixed message instead of the throwable's text.
                    privacyAndTermsAPICompleteListener.onErrorListener("Cannot connect to server.. Try again !");
                }
            });
        }
    }
}
