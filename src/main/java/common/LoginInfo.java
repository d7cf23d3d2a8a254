/*
 * Keeps the logged-in user and the lookup data loaded with that user as static, application-wide
 * state. setUser must run before the other getters return anything. It stores the user and loads
 * the active access codes of the user's group into the set that hasRights checks. It then takes
 * the site from the user and loads all brands, the active sites and all currencies. The working
 * year is kept separately through setYear.
 */
package common;

import entity.Brand;
import entity.Currency;
import entity.Site;
import entity.User;

import java.util.HashSet;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class LoginInfo {

    private static Site site;
    private static User user;
    private static Currency currency;
    /**
     * Raw set of access-code strings, null until setUser runs.
     */
    private static HashSet menus;
    private static List<Brand> brandList;
    private static List<Site> siteList;
    private static List<Currency> currencyList;
    private static int year;

    public static List<Brand> getBrandList() {
        return brandList;
    }

    public static Site getSite() {
        return site;
    }

    public static List<Currency> getCurrencyList() {
        return currencyList;
    }

    public static User getUser() {
        return user;
    }

    /**
     * Each call replaces the rights set and the lists instead of adding to them, so logging in
     * another user keeps nothing from the previous one.
     */
    public static void setUser(User u, EntityManager entityManager) {
        user = u;
        menus = new HashSet();
        Query query = entityManager.createQuery("SELECT u.accessCode.accessCode FROM Usergroupaccess u WHERE u.groupCode = :group AND u.status = 'A'");
        query.setParameter("group", u.getGroupCode());
        List<String> accessList = query.getResultList();
        for (String access : accessList) {
            menus.add(access);
        }
        site = user.getSiteCode();
        brandList = entityManager.createQuery("SELECT b FROM Brand b").getResultList();
        siteList = entityManager.createQuery("SELECT s FROM Site s WHERE s.status = 'A'").getResultList();
        currencyList = entityManager.createQuery("SELECT c FROM Currency c ").getResultList();
    }

    public static boolean hasRights(String value) {
        // Throws NullPointerException if called before setUser, because menus is still null then.
        if (menus.contains(value)) {
            return true;
        }
        return false;
    }

    public static List<Site> getSiteList() {
        return siteList;
    }

    public static int getYear() {
        return year;
    }

    public static void setYear(int y) {
        year = y;
    }

}
