// Stand-in for the maker's app-server reply bean (billing: no server is rebuilt); OrderApi only names the type.
package stark.common.basic.appserver;

public class AppServerBaseApiRet<T> {
}
