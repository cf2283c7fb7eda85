/*
 * A Retrofit endpoint that POSTs a raw body to order/addOrder and emits the wrapped OrderInfo
 * result as an RxJava Observable.
 */
package order;

import com.stark.usersys.lib.order.bean.OrderInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import stark.common.basic.appserver.AppServerBaseApiRet;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderApi {

    @POST("order/addOrder")
    Observable<AppServerBaseApiRet<OrderInfo>> addOrder(@Body RequestBody body);
}
