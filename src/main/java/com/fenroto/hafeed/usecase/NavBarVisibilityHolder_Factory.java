/*
 * Stateless factory: create() hands back one shared instance, while get() builds a fresh holder
 * whose subject starts at true.
 */
package com.fenroto.hafeed.usecase;

public final  class NavBarVisibilityHolder_Factory  implements dagger.internal.Factory<NavBarVisibilityHolder> {

    private static final NavBarVisibilityHolder_Factory INSTANCE = new NavBarVisibilityHolder_Factory();

    public static NavBarVisibilityHolder_Factory create() {
        return INSTANCE;
    }

   @Override
   public NavBarVisibilityHolder get() {
      return new NavBarVisibilityHolder();
   }
 
}
