/*
 * Selectable entry, through SelBean, that also carries an application package name.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class ApkBean extends SelBean {

    public String packageName;

}
