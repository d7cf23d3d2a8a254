/*
 * Runs the flow the forms would: it stores a site, a user, access rows and reference data, logs
 * the user in, and fills and checks a counter. It then saves the counter and reads it back in a
 * fresh EntityManager to print its amounts and withdrawal balances. Everything is written in one
 * transaction that stays open across the login and the counter setup.
 */
package example;

import common.LoginInfo;
import entity.Area;
import entity.Counter;
import entity.Menu;
import entity.Payment;
import entity.Site;
import entity.Supplier;
import entity.Terms;
import entity.User;
import entity.Usergroupaccess;
import entity.Withdrawal;
import entity.Withdrawalsummary;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Plays the part of the program's forms: logs a user in, fills a counter, saves it and reads it
 * back.
 */
public class Example {

    public static void main(String[] args) {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("ERP");
        EntityManager em = emf.createEntityManager();
        Site site = new Site("MAIN", 'A');
        User user = new User("ana", "CASHIER", site);
        Menu counterAccess = new Menu("COUNTER");
        Menu approveAccess = new Menu("APPROVE");
        Terms terms = new Terms("30D");
        Supplier supplier = new Supplier("ACME", terms);
        Area area = new Area("NORTH");
        em.getTransaction().begin();
        for (Object o : new Object[]{site, user, counterAccess, approveAccess, terms, supplier, area,
            new Usergroupaccess("CASHIER", counterAccess, 'A'), new Usergroupaccess("CASHIER", approveAccess, 'I')}) {
            em.persist(o);
        }

        LoginInfo.setUser(user, em);
        // Prints true for COUNTER and false for APPROVE, whose grant has status 'I'.
        System.out.println("rights COUNTER: " + LoginInfo.hasRights("COUNTER") + ", APPROVE: " + LoginInfo.hasRights("APPROVE"));

        // Constructed after login, so it takes the user as preparer, along with the user's site
        // and creator code.
        Counter counter = new Counter();
        counter.setCounterNo("CT-0001");
        counter.setType("CS"); // only type "CR" asks for a customer
        counter.setSupplierCode(supplier);
        counter.setAreaCode(area);
        counter.setAmount(1120);
        // As in CounterTest, 1120 with the first flag and the default vatable setting gives tax 10
        // and a total of 1110.
        counter.setWtax1(true);
        // Checked before and after setting the remarks, which CounterTest shows the save check
        // requiring.
        System.out.println("save check: " + counter.getSaveError());
        counter.setRemarks("March deliveries");
        System.out.println("save check: " + counter.getSaveError());
        counter.getPaymentList().add(new Payment(counter, 500));
        counter.getPaymentList().add(new Payment(counter, 300));
        // Payments of 500 + 300 = 800 plus the discount of 20 give 820 to spread: the 600
        // withdrawal is filled, and the 520 one gets 220, leaving 300.
        Withdrawalsummary summary = new Withdrawalsummary(counter, 20);
        summary.getWithdrawalList().add(new Withdrawal(summary, 600));
        summary.getWithdrawalList().add(new Withdrawal(summary, 520));
        counter.getWithdrawalsummaryList().add(summary);
        em.persist(counter);
        em.getTransaction().commit();
        em.close();

        EntityManager other = emf.createEntityManager();
        Counter loaded = other.find(Counter.class, "CT-0001");
        // Paid amounts are recomputed on the loaded counter before printing.
        loaded.recomputePayments();
        System.out.println("amount " + loaded.getAmount() + ", tax " + loaded.getTaxAmount() + ", total " + loaded.getTotalAmount()
                + ", paid " + loaded.getPaidAmount() + ", balance " + loaded.getBalance());
        for (Withdrawal withdrawal : loaded.getWithdrawalsummaryList().get(0).getWithdrawalList()) {
            System.out.println("withdrawal paid " + withdrawal.getPaidAmount() + ", balance " + withdrawal.getBalance());
        }
        other.close();
        emf.close();
    }

}
