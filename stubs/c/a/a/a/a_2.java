// Stand-in for the support library's activity base the app's screens extend: a plain platform Activity.
package c.a.a.a;

public class a_2 extends android.app.Activity {
}
