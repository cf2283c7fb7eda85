package order;

import com.stark.usersys.lib.order.bean.OrderInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import stark.common.basic.appserver.AppServerBaseApiRet;

import http.BodyParam;
import http.PostRequest;

public interface OrderApi {

    @PostRequest("order/addOrder")
    Observable<AppServerBaseApiRet<OrderInfo>> addOrder(@BodyParam RequestBody body);
}
