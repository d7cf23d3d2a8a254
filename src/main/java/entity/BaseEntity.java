package entity;

import common.LoginInfo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;

/**
 * Base of the entities that bound views edit: it carries their change events, stamps their audit
 * values and words their save checks. It maps no column itself.
 */
public abstract class BaseEntity {

    protected transient PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Stamps the creation date and the logged-in user's code, which stays null before anyone has
     * logged in.
     */
    protected void create() {
        User user = LoginInfo.getUser();
        setCreatedDate(new Date());
        setCreatedID(user == null ? null : user.getUserCode());
    }

    public abstract String getCreatedID();

    public abstract void setCreatedID(String createdID);

    public abstract Date getCreatedDate();

    public abstract void setCreatedDate(Date createdDate);

    public abstract String getUpdatedID();

    public abstract void setUpdatedID(String updatedID);

    public abstract Date getUpdatedDate();

    public abstract void setUpdatedDate(Date updatedDate);

    public abstract Object getPrimarykey();

    /**
     * The first value missing before a save, or msgNoError() when nothing is missing.
     */
    public abstract String getSaveError();

    protected String msgValueRequired(String name) {
        return name + " is required.";
    }

    /**
     * Null: nothing is missing.
     */
    protected String msgNoError() {
        return null;
    }

}
