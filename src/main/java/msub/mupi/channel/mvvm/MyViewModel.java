/*
 * Fetches an Allitems payload and a user's VIP record over Retrofit and exposes each as LiveData,
 * so views observe results that arrive later on the callback. Each request starts only on the
 * first call that finds its holder null; later calls, such as after a configuration change, reuse
 * that holder without fetching again. getAll also fills the movies list that getMovies returns, so
 * getAll must run first.
 */
package msub.mupi.channel.mvvm;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import msub.mupi.channel.Item.Allitems;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.Item.VipUserItem;
import msub.mupi.channel.Util.MyDialog;
import msub.mupi.channel.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyViewModel extends ViewModel {
    private KProgressHUD progressHUD;
    /**
     * all and movies are created together inside getAll, so a null all means neither request nor
     * list exists yet.
     */
    private MutableLiveData<Allitems> all;
    private MutableLiveData<List<MoviesItem>> movies;
    private MutableLiveData<Boolean> isVip;

    /**
     * The returned LiveData stays empty until the response arrives; context is used only by the
     * callbacks to show error dialogs.
     */
    public LiveData<Allitems> getAll(Context context) {
        if (all == null) {
            all = new MutableLiveData<>();
            movies = new MutableLiveData<>();
            RetrofitClient
                    .getInstance()
                    .getAllApi()
                    .getAll()
                    .enqueue(new Callback<Allitems>() {
                        @Override
                        public void onResponse(Call<Allitems> call, Response<Allitems> response) {

                            if (response.isSuccessful()){
                                // setValue is allowed here because Retrofit on Android delivers
                                // callbacks on the main thread by default.
                                all.setValue(response.body());
                                // movies takes the list from the same body, so getMovies observers
                                // see this one response's list.
                                movies.setValue(response.body().movies);
                            } else {
                                // A failed HTTP status leaves both LiveData values unset, so
                                // observers receive nothing; the same dialog as for a network
                                // failure is shown.
                                MyDialog.show(context,"Error : ","Please Try Again");
                            }
                        }

                        @Override
                        public void onFailure(Call<Allitems> call, Throwable t) {
                            MyDialog.show(context,"Error : ",t.getMessage());
                        }
                    });
        }
        return all;
    }

    /**
     * Returns null until getAll has run once, because movies is created only there.
     */
    public MutableLiveData<List<MoviesItem>> getMovies() {
        return movies;
    }

   /**
    * Only the first call sends a request; later calls return the same LiveData whatever userid
    * they pass.
    */
   public LiveData<Boolean> checkVip(Context context,String userid){
        if (isVip == null){
            isVip = new MutableLiveData<>();
          RetrofitClient
                  .getInstance()
                  .getVipUserApi()
                  .getVipUser(userid)
                  .enqueue(new Callback<VipUserItem>() {
                      @Override
                      public void onResponse(Call<VipUserItem> call, Response<VipUserItem> response) {
                          if (response.isSuccessful()){
                              String uid = response.body().getUserid();
                              // True only when the returned record's userid equals the one asked
                              // for; a failed status or network error leaves the value unset.
                              if (uid.equals(userid)){
                                  isVip.setValue(true);
                              }else {
                                  isVip.setValue(false);
                              }
                          }
                      }

                      @Override
                      public void onFailure(Call<VipUserItem> call, Throwable t) {
                      }
                  });
        }
        return isVip;
    }
}
