// Stand-in for the maker's base library: one contact, its name and phone number.
package stark.common.basic.bean;

public class ContactInfo extends SelBean {

    private String name;
    private String phone;

    public ContactInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
