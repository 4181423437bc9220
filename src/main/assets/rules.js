// Fills the names into the bundled rule pages; PrivacyActivity calls these when a page has loaded.
function fill(cls, text) {
  var items = document.getElementsByClassName(cls);
  for (var i = 0; i < items.length; i++) { items[i].textContent = text; }
}
function setCompany(name) { fill('company', name); }
function textModify(appName) { fill('app', appName); }
function setNotice(text) { document.getElementById('notice').textContent = text; }
