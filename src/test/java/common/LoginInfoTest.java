/*
 * Tests LoginInfo's static session state: the working year, and what setUser loads for a user from
 * the database. Both tests share that static state within one JVM.
 */
package common;

import entity.Brand;
import entity.Currency;
import entity.Menu;
import entity.Site;
import entity.User;
import entity.Usergroupaccess;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.Test;

import static org.junit.Assert.*;

public class LoginInfoTest {

    /**
     * Assumes nothing earlier in this JVM has set the year, since LoginInfo keeps it in static
     * state.
     */
    @Test
    public void yearIsZeroUntilSet() {
        assertEquals(0, LoginInfo.getYear());
        LoginInfo.setYear(2026);
        assertEquals(2026, LoginInfo.getYear());
    }

    @Test
    public void loginLoadsSiteListsAndActiveRightsOfTheGroup() {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("ERP");
        EntityManager em = emf.createEntityManager();
        Site site = new Site("S1", 'A');
        User user = new User("U1", "G1", site);
        Brand brand = new Brand("B1");
        Currency currency = new Currency("PHP");
        Menu active = new Menu("COUNTER");
        Menu inactive = new Menu("PAYMENT");
        Menu otherGroup = new Menu("ADMIN");
        // Stores two sites, one with status 'I', and three access rows that each pass or fail one
        // rule: group G1 active, G1 inactive, group G2 active.
        em.getTransaction().begin();
        for (Object o : new Object[]{site, new Site("S2", 'I'), user, brand, currency, active, inactive, otherGroup,
            new Usergroupaccess("G1", active, 'A'), new Usergroupaccess("G1", inactive, 'I'), new Usergroupaccess("G2", otherGroup, 'A')}) {
            em.persist(o);
        }
        em.getTransaction().commit();

        // Given the same EntityManager that just committed the rows, so the lists below can be
        // checked against them.
        LoginInfo.setUser(user, em);

        // Only COUNTER passes: matching is case-sensitive, PAYMENT's grant is inactive, and ADMIN
        // belongs to group G2.
        assertTrue(LoginInfo.hasRights("COUNTER"));
        assertFalse(LoginInfo.hasRights("counter"));
        assertFalse(LoginInfo.hasRights("PAYMENT"));
        assertFalse(LoginInfo.hasRights("ADMIN"));
        assertSame(user, LoginInfo.getUser());
        assertSame(site, LoginInfo.getSite());
        // The inactive site S2 is left out of the site list.
        assertEquals(List.of(site), LoginInfo.getSiteList());
        assertEquals(List.of(brand), LoginInfo.getBrandList());
        assertEquals(List.of(currency), LoginInfo.getCurrencyList());
        emf.close();
    }

}
