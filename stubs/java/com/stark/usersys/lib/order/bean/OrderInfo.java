// Stand-in for the maker's order service bean (billing: no server is rebuilt); OrderApi only names the type.
package com.stark.usersys.lib.order.bean;

public class OrderInfo {
}
