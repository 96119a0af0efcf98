/*
 * Asks the VIP-user service about a user id in the background and records the answer in the static
 * LoginActivity.isVip flag when the response arrives.
 */
package msub.mupi.channel.Util;

import msub.mupi.channel.Activity.LoginActivity;
import msub.mupi.channel.Item.VipUserItem;
import msub.mupi.channel.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckVip {
    public static void isVip(final String userid) {
        Call<VipUserItem> vipUserItemCall = RetrofitClient.getInstance().getVipUserApi().getVipUser(userid);
        // enqueue returns at once and the flag is set later on the callback, so code reading isVip
        // right after this call sees its old value; on failure the flag is left as it was.
        vipUserItemCall.enqueue(new Callback<VipUserItem>() {
            @Override
            public void onResponse(Call<VipUserItem> call, Response<VipUserItem> response) {
                if (response.isSuccessful()) {

                    if (response.body().getUserid().equals(userid)) {
                        LoginActivity.isVip = true;
                    } else {
                        LoginActivity.isVip = false;

                    }

                }
            }

            @Override
            public void onFailure(Call<VipUserItem> call, Throwable t) {

            }
        });
    }
}
