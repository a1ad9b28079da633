/*
 * Sends the contact screen's two network requests through the API client and reports each outcome
 * to a listener supplied by the caller. fetchContactDetails loads address data for a region, and
 * requestSubmitContact posts the form fields as one request model. Both enqueue asynchronously, so
 * results arrive later through the listener rather than as return values. Both turn server error
 * bodies and connection failures into a single message string.
 */
package app.com.shalomworldtv.presentation.contact;

import app.com.shalomworldtv.data.AddressResponseModel;
import app.com.shalomworldtv.data.ContactSubmitRequestModel;
import app.com.shalomworldtv.data.ContactSubmitResponseModel;
import app.com.shalomworldtv.webServices.APIClient;
import app.com.shalomworldtv.webServices.APIInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactInteractor implements ContactContract.Interactor {

    private APIInterface mApiInterface;
    private Call<AddressResponseModel> addressResponseModelCall;

    @Override
    public void fetchContactDetails(String region, final ContactInteractorListener listener) {
        // A client is fetched on every call rather than kept from construction, so mApiInterface
        // holds only the most recent one.
        mApiInterface = APIClient.shalomWorldClient();
        Call<AddressResponseModel> addressCall = mApiInterface.getAddress(region);
        // If the API returns no Call, nothing is enqueued and the listener is never called.
        if (addressCall != null) {
            addressCall.enqueue(new Callback<AddressResponseModel>() {
                @Override
                public void onResponse(Call<AddressResponseModel> call, Response<AddressResponseModel> response) {
                    // Only a status of exactly 200 with a body counts as success. Any other
                    // status, including another 2xx, falls to the error branch.
                    if (response.code() == 200 && response.body() != null) {
                        listener.loadContactDetails(response.body());
                    } else {
                        // Expects an error body shaped like {"result":{"error":"X"}} and passes
                        // "X" on. A missing error body, non-JSON text or absent keys all throw,
                        // and the catch reports an empty message instead. For example, a 204 lands
                        // here, and Retrofit's errorBody() is null for a 2xx response, so the
                        // listener gets "".
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            listener.onContactDetailsError(jObjError.getJSONObject("result").getString("error"));
                        } catch (Exception e) {
                            listener.onContactDetailsError("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddressResponseModel> call, Throwable t) {
                    listener.onContactDetailsError("Cannot connect to server.. Try again !");
                }
            });
        }
    }

    @Override
    public void requestSubmitContact(final OnFinishedListener onFinishedListener, String firstName, String email, String countryCode, String phone, String message) {
        Call<ContactSubmitResponseModel> contactSubmitResponseModelCall;
        mApiInterface = APIClient.shalomWorldClient();
        // The argument order must match the request model's constructor: name, email, country
        // code, phone, message.
        ContactSubmitRequestModel requestModel = new ContactSubmitRequestModel(firstName, email, countryCode, phone, message);
        contactSubmitResponseModelCall = mApiInterface.submitContact(requestModel);
        if (contactSubmitResponseModelCall != null) {
            contactSubmitResponseModelCall.enqueue(new Callback<ContactSubmitResponseModel>() {
                @Override
                public void onResponse(Call<ContactSubmitResponseModel> call, Response<ContactSubmitResponseModel> response) {
                    if (response.code() == 200 && response.body() != null) {
                        onFinishedListener.onFinished(response.body());
                    } else {
                        // Uses the same error-body parsing and empty-message fallback as the
                        // address request.
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            onFinishedListener.onFailure(jObjError.getJSONObject("result").getString("error"));
                        } catch (Exception e) {
                            onFinishedListener.onFailure("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ContactSubmitResponseModel> call, Throwable t) {
                    onFinishedListener.onFailure("Cannot connect to server.. Try again !");
                }
            });
        }
    }
}
